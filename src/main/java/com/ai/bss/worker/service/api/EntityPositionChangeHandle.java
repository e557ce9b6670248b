/*
 * Callback that receives the map view of an entity whose position changed; it has no return value.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;

/**
 * 实体位置变更的后续处理，由使用方实现；没有实现时不处理
 */
public interface EntityPositionChangeHandle {

    void entityPositionChange(CommonRequest<LoadMapViewParam> request);
}
