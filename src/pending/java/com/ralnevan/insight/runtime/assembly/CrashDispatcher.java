/*
 * Lazily created singleton that turns crash data into CrashBody reports. Each CrashType gets a
 * collector built on first use from the shared context, CrashConfig and CrashSender, then cached
 * in handlers. Both collect overloads route through that collector to CrashCollector.process, one
 * starting from options and the other from an existing body. packData wraps a batch of bodies and
 * a JSON array into one CrashBody carrying a filled Header.
 */
package com.ralnevan.insight.runtime.assembly;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.NpthBus;
import com.ralnevan.insight.NpthErrors;
import com.ralnevan.insight.entity.CrashBody;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.runtime.ErrorReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 负责收集和分发崩溃数据，根据不同的崩溃类型调用相应的收集器进行数据收集，
 * 并将收集的数据打包。
 */
public final class CrashDispatcher {

    private Context context;
    private CrashConfig config;
    private CrashSender sender;
    /**
     * Collector cache keyed by crash type; filled only by getHandler.
     */
    private Map<CrashType, CrashCollector> handlers = new HashMap<>();

    private static volatile CrashDispatcher instance;

    // 私有构造函数，用于初始化实例
    private CrashDispatcher(Context context) {
        this.context = context;
        // If reading the default config or creating the sender throws, the error is reported under
        // NPTH_CATCH and any field not yet assigned stays null.
        try {
            config = CrashConfig.getDefault();
            this.sender = new CrashSender(context);
        } catch (Throwable throwable) {
            NpthErrors.onCaught();
            ErrorReporter.report(throwable, "NPTH_CATCH");
        }
    }

    // 获取实例的方法，如果实例不存在则创建
    public static CrashDispatcher getInstance() {
        // NpthBus must hold a context before the first call; otherwise it throws
        // IllegalArgumentException.
        if (instance == null) {
            Context context = NpthBus.getContext();
            if (context == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new CrashDispatcher(context);
        }
        return instance;
    }

    // 根据崩溃类型获取相应的崩溃收集器
    private CrashCollector getHandler(CrashType crashType) {

        CrashCollector handler = handlers.get(crashType);
        if (handler != null) {
            return handler;
        }
        // Types not listed give null, which is not cached, so the switch runs again on each
        // request for them.
        switch (crashType) {
            case JAVA:
                handler = new JavaCollector(context, config, sender);
                break;
            case CUSTOM_JAVA:
                handler = new CustomJavaCollector(context, config, sender);
                break;
            case NATIVE:
                handler = new NativeCollector(context, config, sender);
                break;
            case LAUNCH:
                handler = new LaunchCollector(context, config, sender);
                break;
            case ANR:
                handler = new AnrCollector(context, config, sender);
                break;
            case BLOCK:
                handler = new BlockCollector(context, config, sender);
                break;
            case DART:
                handler = new DartCollector(context, config, sender);
                break;
            case ENSURE:
                handler = new EnsureCollector(context, config, sender);
                break;
            default:
                break;
        }
        if (handler != null) {
            handlers.put(crashType, handler);
        }
        return handler;
    }

    // 收集指定类型的崩溃数据
    public final CrashBody collect(CrashType crashType, CrashCollector.Options options) {
        // A null type or a type without a collector yields null.
        if (crashType == null) {
            return null;
        }
        CrashCollector handler = getHandler(crashType);
        if (handler != null) {
            // No existing body here, so null is passed with the options and true; the other
            // overload passes its body, null options and false.
            return handler.process(null, options, true);
        }
        return null;
    }

    // 使用预先生成的崩溃数据进行收集
    public final CrashBody collect(CrashType crashType, CrashBody entry) {
        // With no type or no matching collector the given body comes back unchanged.
        if (crashType == null) {
            return entry;
        }
        CrashCollector handler = getHandler(crashType);
        if (handler != null) {
            return handler.process(entry, null, false);
        }
        return entry;
    }

    // 打包崩溃数据，返回封装后的数据实体
    public final CrashBody packData(List<CrashBody> entry, JSONArray allCrashInfo) {
        // An empty batch yields null instead of an empty report.
        if (entry.isEmpty()) {
            return null;
        }
        CrashBody dataHolder = new CrashBody();
        JSONArray data = new JSONArray();
        // Each body is serialised with toJson into the data array in list order; allCrashInfo is
        // stored as all_data.
        for (CrashBody it : entry) {
            data.put(it.toJson());
        }
        dataHolder.put("data", data);
        dataHolder.put("all_data", allCrashInfo);
        // The header is built from the context and filled with basic, device, app, runtime and
        // extra info before being set on the report.
        Header header = Header.create(context);
        Header.addBasicInfo(header);
        header.addDeviceInfo();
        header.addAppInfo();
        header.addRuntimeInfo();
        Header.addExtraInfo(header);
        dataHolder.setHeader(header);
        return dataHolder;
    }
}
