/*
 * Read operations on employee–terminal bindings. One takes an entity and returns raw entities. The
 * other two return DTOs that also carry person and organisation fields, looked up by a list of
 * terminal ids or by an organisation code string.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.EmployeeTerminalRela;
import com.ai.bss.worker.model.EmployeeTerminalRelaDto;

import java.util.List;

/**
 * 人员与终端绑定关系查询
 */
public interface EmployeeTerminalRelaQuery {

    CommonResponse<List<EmployeeTerminalRela>> queryIndividualDevRelaById(CommonRequest<EmployeeTerminalRela> param);

    // 按终端 id 查询
    CommonResponse<List<EmployeeTerminalRelaDto>> queryIndividualDevRela(CommonRequest<List<String>> param);

    CommonResponse<List<EmployeeTerminalRelaDto>> queryIndividualDevRelaByOrgCode(CommonRequest<String> orgCode);
}
