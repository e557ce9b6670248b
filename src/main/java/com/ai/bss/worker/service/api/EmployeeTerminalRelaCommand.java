/*
 * Write operations on employee–terminal bindings: create one binding, remove one given as an
 * entity, or remove in bulk by a list of terminal ids or of employee ids. The two bulk removals
 * return no response body.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.EmployeeTerminalRela;

import java.util.List;

/**
 * 人员与终端绑定关系维护
 */
public interface EmployeeTerminalRelaCommand {

    CommonResponse<EmployeeTerminalRela> createIndividualDevRela(CommonRequest<EmployeeTerminalRela> param);

    /**
     * Takes the whole entity rather than a bare id and returns an EmployeeTerminalRela body.
     */
    CommonResponse<EmployeeTerminalRela> deleteIndividualDevRelaById(CommonRequest<EmployeeTerminalRela> param);

    // 按终端 id 解绑
    CommonResponse<Void> deleteIndividualDevRela(CommonRequest<List<String>> param);

    // 按人员 id 解绑
    CommonResponse<Void> deleteIndividualDevRelaByWorkEmployeeIds(CommonRequest<List<String>> param);
}
