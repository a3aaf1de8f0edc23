package app.lock.adapter;

import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;

/**
 * position is the adapter index. It is passed on to the click handler and decides the row
 * background.
 */
public interface AppLockItemBinder {
     void bind(CommLockInfoExt appLock,int position);
}
