/*
 * Shared steps for the Kafka handlers. initEventParseBean turns raw JSON text into an
 * IotEventParseBean. addEmployeeTerminalRela attaches the worker or work tool bound to the
 * message's terminal. processLocationMessage sends the reported coordinates as an EntityPosition
 * update and notifies a change handler. Callers run them in that order, because the lookup needs
 * the parsed resourceId and the position update reads the attached binding. The class has no
 * component annotation, so its @Autowired fields are filled through the Spring component
 * subclasses.
 */
package com.ai.bss.worker.kafka.handler;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.service.api.EntityPositionCommand;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;
import com.ai.bss.work.tool.service.api.ResourceToolQuery;
import com.ai.bss.worker.dao.EmployeeTerminalRelaDao;
import com.ai.bss.worker.model.EmployeeTerminalRelaDto;
import com.ai.bss.worker.model.IotEventParseBean;
import com.ai.bss.worker.service.api.EntityPositionChangeHandle;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class BaseHandler {

    private static final Logger log = LoggerFactory.getLogger(BaseHandler.class);

    @Autowired
    private EmployeeTerminalRelaDao employeeTerminalRelaDao;

    @Autowired
    private ResourceToolQuery resourceToolQuery;

    @Autowired
    private EntityPositionCommand entityPositionCommand;

    // 查询关联关系中的人员信息，然后存入属性中
    public void addEmployeeTerminalRela(IotEventParseBean iotEventParseBean) throws Exception {
        // Sends a one-element terminal list and an empty orgCode. The DAO skips the organization
        // filter for empty text, so this matches active bindings in any organization.
        List<EmployeeTerminalRelaDto> result = employeeTerminalRelaDao.queryEmployeeTerminalRelaDto(Lists.newArrayList(iotEventParseBean.getResourceId()), "");
        if(!CollectionUtils.isEmpty(result)){
            // Only the first row is used; extra bindings only cause a warning.
            if(result.size() > 1){
                log.warn("根据设备id {}, 查询到多个绑定工作人员 ",iotEventParseBean.getResourceId());
            }
            // Worker bindings get entity type "WOR", which processLocationMessage later uses as
            // the position's entity type.
            result.get(0).setEntityType("WOR");
            iotEventParseBean.setEmployeeTerminalRelaDto(result.get(0));
        }else{
            // 如果没有查询到绑定工作人员，则按工作设备查询
            CommonResponse<List<Map<String, Object>>> resourceToolList = resourceToolQuery.queryResourceToolByTerminalId(CommonRequest.builder().data(iotEventParseBean.getResourceId()).build());
            if(Objects.nonNull(resourceToolList) && !CollectionUtils.isEmpty(resourceToolList.getData())){
                if(resourceToolList.getData().size() > 1){
                    log.warn("根据设备id {}, 查询到多个工作设备 ",iotEventParseBean.getResourceId());
                }
                Map<String, Object> map = resourceToolList.getData().get(0);
                EmployeeTerminalRelaDto dto = new EmployeeTerminalRelaDto();
                // The tool id goes into workEmployeeId so that later code reading it as the entity
                // id works for tools too; orgId is left unset here.
                dto.setWorkEmployeeId(map.get("resourceToolId").toString());
                dto.setEntityType(map.get("resourceToolType").toString());
                dto.setName(map.get("resourceToolName").toString());
                iotEventParseBean.setEmployeeTerminalRelaDto(dto);
            }

        }
    }

    // 解析kafka 消息
    public IotEventParseBean initEventParseBean(String message){
        JSONObject jsonObject = JSON.parseObject(message);
        // String.valueOf gives JSON text whether dataPointValue holds a nested object or a JSON
        // string, so both forms parse here.
        String dataPointValueString = String.valueOf(jsonObject.get("dataPointValue"));
        JSONObject jsonOfdataPointValue = JSONObject.parseObject(dataPointValueString);

        // A missing key becomes the text "null" through String.valueOf, not a Java null.
        // messageTopic is filled from eventSpecName.
        IotEventParseBean iotEventParseBean =  IotEventParseBean.builder() .resourceId(String.valueOf(jsonObject.get("resourceId")))
                .terminalEventId(String.valueOf(jsonObject.get("terminalEventId")))
                .detailInfo(String.valueOf(jsonObject.get("detailInfo")))
                .resourceName(String.valueOf(jsonObject.get("resourceName")))
                .eventSpecName(String.valueOf(jsonObject.get("eventSpecName")))
                .messageTopic(String.valueOf(jsonObject.get("eventSpecName")))
                .dataPointId(String.valueOf(jsonObject.get("dataPointId")))
                .eventSpecId(String.valueOf(jsonObject.get("eventSpecId")))
                .specName(String.valueOf(jsonObject.get("specName")))
                .messageTypeId(String.valueOf(jsonObject.get("messageTypeId")))
                .dataPointValue(String.valueOf(jsonObject.get("dataPointValue")))
                .eventTime(String.valueOf(jsonObject.get("eventTime")))
                .eventTypeName(String.valueOf(jsonObject.get("eventTypeName")))
                .eventTimeStr(String.valueOf(jsonObject.get("eventTimeStr")))
                .resourceSpecId(String.valueOf(jsonObject.get("resourceSpecId")))
                .jsonOfdataPointValue(jsonOfdataPointValue).build();

        return iotEventParseBean;
    }

    /**
     * 实体位置处理
     * @param iotEventParseBean
     * @throws Throwable
     */
    public void processLocationMessage(IotEventParseBean iotEventParseBean) throws Throwable {
        // 赋值
        EntityPosition entityPosition = new EntityPosition();
        entityPosition.setMapAreaSetId(0L); // 当前画面地图集id
        entityPosition.setPositionType("GEO"); // 位置类型：GEO
        entityPosition.setLongitude(String.valueOf(iotEventParseBean.getJsonOfdataPointValue().getJSONObject("longitude").get("value"))); // 经度
        entityPosition.setLatitude(String.valueOf(iotEventParseBean.getJsonOfdataPointValue().getJSONObject("latitude").get("value")));// 纬度
        entityPosition.setHeight("0"); // 高度，写0
        entityPosition.setInOutMapAreaSetId(0L);// 当前修改地图集id和所在地图集不影响。填0
        // Holds the worker id or, in the work-tool case, the tool id.
        entityPosition.setEntityId(iotEventParseBean.getEmployeeTerminalRelaDto().getWorkEmployeeId()); // 设备在业务系统对应的标识（例如， 设备在另个业务系统中的标识）
        entityPosition.setEntityType(iotEventParseBean.getEmployeeTerminalRelaDto().getEntityType()); // 对象类型 如 ：对象类型 设备EQP； 车辆CAR； 人员WOR； 客户 CUS；
        entityPosition.setName(iotEventParseBean.getEmployeeTerminalRelaDto().getName());  // 对象名称
        entityPosition.setTerminalId(iotEventParseBean.getResourceId()); // 终端id
        entityPosition.setCreateDate(new Date()); // 创建时间

        log.info("handlePositionChange 调用参数 {}", JSON.toJSON(entityPosition));

        // 调用位置维护
        CommonRequest<EntityPosition> request = CommonRequest.builder().data(entityPosition).build();
        // The response data then gets the position just sent before it goes to the change handler.
        CommonResponse<LoadMapViewParam> response = entityPositionCommand.handlePositionChange(request);
        LoadMapViewParam param = response.getData();
        param.setCurrentEntityPosition(entityPosition);

        // Looked up at call time; notification happens only when the lookup returns non-null.
        EntityPositionChangeHandle handle = SpringApplicationContext.getBean(EntityPositionChangeHandle.class);
        if(Objects.nonNull(handle)){
            handle.entityPositionChange(CommonRequest.builder().data(param).build());
        }
    }
}
