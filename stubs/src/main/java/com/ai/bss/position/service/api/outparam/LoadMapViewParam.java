// 位置平台 com.ai.bss.position 的替身（stand-in）：位置变更的结果
package com.ai.bss.position.service.api.outparam;

import com.ai.bss.position.model.EntityPosition;

import lombok.Data;

@Data
public class LoadMapViewParam {

    private EntityPosition currentEntityPosition;
}
