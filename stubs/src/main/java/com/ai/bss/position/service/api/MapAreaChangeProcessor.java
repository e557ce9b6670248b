// 位置平台 com.ai.bss.position 的替身（stand-in）：实体进出区域时调用的处理器
package com.ai.bss.position.service.api;

import com.ai.bss.position.model.EntityMapareaInOutRel;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.model.MapArea;

public interface MapAreaChangeProcessor {

    void processMapAreaInOut(EntityPosition entityPosition, MapArea mapArea, EntityMapareaInOutRel entityMapareaInOutRel) throws Throwable;
}
