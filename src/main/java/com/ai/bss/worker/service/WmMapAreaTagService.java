package com.ai.bss.worker.service;

import com.ai.bss.components.common.pagination.Paging;
import com.ai.bss.components.common.service.BaseService;
import com.ai.bss.worker.model.WmMapAreaTag;
import com.ai.bss.worker.param.WmMapAreaTagPageParam;

/**
 * 区域标签管理
 */
public interface WmMapAreaTagService extends BaseService<WmMapAreaTag> {

    /**
     * 添加
     */
    boolean saveWmMapAreaTag(WmMapAreaTag wmMapAreaTag)throws Exception;

    /**
     * 修改
     */
    boolean updateWmMapAreaTag(WmMapAreaTag wmMapAreaTag)throws Exception;
    /**
     * 删除
     */
    boolean deleteWmMapAreaTag(String wmMapAreaTagId) throws Exception;


    /**
     * 查询列表
     */
    Paging<WmMapAreaTag> getWmMapAreaTagPageList(WmMapAreaTagPageParam param)throws Exception;
}
