/*
 * Read operations on employee–terminal bindings. Lookups by a single employee or terminal go
 * through the JPA repository and return only active rows. Lookups by id list or by organisation
 * code go to the DAO, which returns joined DTOs.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.dao.EmployeeTerminalRelaDao;
import com.ai.bss.worker.model.EmployeeTerminalRela;
import com.ai.bss.worker.model.EmployeeTerminalRelaDto;
import com.ai.bss.worker.repository.EmployeeTerminalRelaRepository;
import com.ai.bss.worker.service.api.EmployeeTerminalRelaQuery;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmployeeTerminalRelaQueryImpl implements EmployeeTerminalRelaQuery {

    private static final Logger LOGGER = LoggerFactory.getLogger(EmployeeTerminalRelaQueryImpl.class);


    @Autowired
    private EmployeeTerminalRelaRepository employeeTerminalRelaRepository;

    @Autowired
    private EmployeeTerminalRelaDao employeeTerminalRelaDao;

    @Override
    public CommonResponse<List<EmployeeTerminalRela>> queryIndividualDevRelaById(CommonRequest<EmployeeTerminalRela> param) {
        EmployeeTerminalRela employeeTerminalRela = param.getData();
        // Stays null when the request has neither an employee id nor a terminal id, so the ok
        // response then carries null data.
        List<EmployeeTerminalRela> result = null;
        // The employee id takes precedence: when both ids are set, the terminal id is ignored.
        if (!StringUtils.isEmpty(employeeTerminalRela.getWorkEmployeeId())) {
            result = employeeTerminalRelaRepository.findByWorkEmployeeIdAndDataStatus(employeeTerminalRela.getWorkEmployeeId(), "1");
        } else if (!StringUtils.isEmpty(employeeTerminalRela.getTerminalId())) {
            result = employeeTerminalRelaRepository.findByTerminalIdAndDataStatus(employeeTerminalRela.getTerminalId(), "1");
        }

        return CommonResponse.ok(result);
    }


    @Override
    public CommonResponse<List<EmployeeTerminalRelaDto>> queryIndividualDevRela(CommonRequest<List<String>> param) {
        // Passes the requested id list together with an empty organisation code.
        List<EmployeeTerminalRelaDto> result = employeeTerminalRelaDao.queryEmployeeTerminalRelaDto(param.getData(), "");
        return CommonResponse.ok(result);
    }

    @Override
    public CommonResponse<List<EmployeeTerminalRelaDto>> queryIndividualDevRelaByOrgCode(CommonRequest<String> orgCode) {
        // Passes an empty id list with the requested organisation code, the reverse of the id-list
        // query above.
        List<EmployeeTerminalRelaDto> result = employeeTerminalRelaDao.queryEmployeeTerminalRelaDto(Lists.newArrayList(),orgCode.getData());
        return CommonResponse.ok(result);
    }
}
