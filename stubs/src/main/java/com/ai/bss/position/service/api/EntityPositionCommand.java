// 位置平台 com.ai.bss.position 的替身（stand-in）：实体位置变更
package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;

public interface EntityPositionCommand {

    CommonResponse<LoadMapViewParam> handlePositionChange(CommonRequest<EntityPosition> request) throws Throwable;
}
