package com.elrelin.caculator.lock.data.dao;

import com.elrelin.caculator.lock.data.VisitorModel;

import java.util.List;

/**
 * In VisitorModelDao_Impl, the String overloads match packageName with =. A null argument matches
 * nothing, and a lookup by a missing id returns null.
 */
public interface VisitorModelDao {
    /**
     * 插入
     *
     * @param visitorModel VisitorModel。
     */
    long insert(VisitorModel visitorModel);

    /**
     * 查询所有
     */
    List<VisitorModel> loadAllVisitorModels();

    /**
     * 按包名查询
     */
    List<VisitorModel> loadAllVisitorModels(String parent);


    /**
     * 删除
     *
     * @param VisitorModel
     */
    void delete(VisitorModel VisitorModel);

    /**
     * 查询
     *
     * @param VisitorModelId VisitorModel ID
     */
    VisitorModel loadVisitorModelById(int VisitorModelId);

    /**
     * 更新
     *
     * @param VisitorModel
     */
    void update(VisitorModel VisitorModel);


    /**
     * 按包名删除
     */
    int delete(String parent);

}
