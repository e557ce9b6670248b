/*
 * Turns a map-area change into a go-off-work clocking event, following the same steps as
 * AttendanceMapAreaInProcessor. It looks up the person whose id equals the position's entity id
 * and uses that person's organize code as the organisation role id. It then reuses the In
 * processor's static builder with the spec id "GO_OFF_WORK_CLOCKING" and passes the event to
 * eventHandleCommand. A failed lookup or a missing person raises a WorkerNotFound business
 * exception, and no event is sent.
 */
package com.ai.bss.worker.service.processor;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.person.model.Individual;
import com.ai.bss.person.service.api.IndividualService;
import com.ai.bss.position.model.EntityMapareaInOutRel;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.repository.EntityMapareaInOutRelRepository;
import com.ai.bss.position.repository.EntityPositionRepository;
import com.ai.bss.position.service.api.EntityPositionCommand;
import com.ai.bss.position.service.api.MapAreaChangeProcessor;
import com.ai.bss.work.attendance.model.AttendanceClockingEvent;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.worker.model.WorkerResponseCode;
import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AttendanceMapAreaOutProcessor implements MapAreaChangeProcessor {
    private static final Logger log = LoggerFactory.getLogger(AttendanceMapAreaOutProcessor.class);
    @Autowired
    EntityPositionCommand entityPositionCommand;
    @Autowired
    EntityMapareaInOutRelRepository entityMapareaInOutRelRepository;
    @Autowired
    EntityPositionRepository entityPositionRepository;
    @Autowired
    EventHandleCommand eventHandleCommand;
    @Autowired
    IndividualService individualService;
    @Override
    public void processMapAreaInOut(EntityPosition entityPosition, MapArea mapArea,
                                    EntityMapareaInOutRel entityMapareaInOutRel) throws Throwable {
        log.info("in AttendanceMapAreaOutProcessor");
        CommonResponse<Individual> individualCommonResponse = individualService.queryIndividualById(new CommonRequest<>(String.valueOf(entityPosition.getEntityId())));
        // The call must succeed and also return a person. A successful response with no person
        // still goes to the exception branch.
        if(individualCommonResponse.isSuccess() && individualCommonResponse.getData()!= null){
            String workOrgRoleId = individualCommonResponse.getData().getOrganizeCode();
            // The clocking time and coordinates come from this position sample, so the off-work
            // time is the position's change time.
            AttendanceClockingEvent requestWorkEvent = AttendanceMapAreaInProcessor.createAttendanceClockingEvent(entityPosition, workOrgRoleId, "GO_OFF_WORK_CLOCKING");
            // The response is only logged, so a failed clocking does not become an exception and
            // callers cannot tell it apart from a success.
            CommonResponse handleEventResponse = eventHandleCommand.handleEvent(new CommonRequest<>(requestWorkEvent));
            log.info("下班打卡： handleEventResponse：{}", JSON.toJSONString(handleEventResponse, true));
        }else{
            throw new ComponentBusinessException(CommonResponse.fail(WorkerResponseCode.WorkerNotFound.getCode(), WorkerResponseCode.WorkerNotFound.getMessage()));
        }
    }
}
