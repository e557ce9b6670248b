/*
 * Write operations on employee–terminal bindings. A new binding gets a generated id and is saved
 * only if no active binding for the same employee and terminal exists. Deletions are soft: one
 * path flips a single row's status through the entity, and the others run the repository's native
 * bulk updates per terminal id or per employee id.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.SequenceUtils;
import com.ai.bss.worker.model.EmployeeTerminalRela;
import com.ai.bss.worker.repository.EmployeeTerminalRelaRepository;
import com.ai.bss.worker.service.api.EmployeeTerminalRelaCommand;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class EmployeeTerminalRelaCommandImpl implements EmployeeTerminalRelaCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(EmployeeTerminalRelaCommandImpl.class);

    @Autowired
    private EmployeeTerminalRelaRepository employeeTerminalRelaRepository;

    @Override
    public CommonResponse<EmployeeTerminalRela> createIndividualDevRela(CommonRequest<EmployeeTerminalRela> param) {
        EmployeeTerminalRela employeeTerminalRela = param.getData();
        // Any id sent in the request is replaced by a newly generated sequence before the
        // duplicate check and the save.
        employeeTerminalRela.setEmployeeTerminalRelaId(SequenceUtils.generateFormatSequence());
        // Looks only at active ("1") rows, so a pair that was soft-deleted earlier can be bound
        // again.
        List<EmployeeTerminalRela> haveBindedList = employeeTerminalRelaRepository.findByWorkEmployeeIdAndTerminalIdAndDataStatus(employeeTerminalRela.getWorkEmployeeId(), employeeTerminalRela.getTerminalId(), "1");

        // A duplicate returns code 500 and saves nothing.
        if (!CollectionUtils.isEmpty(haveBindedList)) {
            return CommonResponse.fail("500", "设备和人已经绑定，请解绑后再操作");
        }
        // Data status and other fields are saved as they arrive in the request; only the id is set
        // here.
        EmployeeTerminalRela saveResult = employeeTerminalRelaRepository.save(employeeTerminalRela);
        return CommonResponse.ok(saveResult);

    }

    @Override
    public CommonResponse<EmployeeTerminalRela> deleteIndividualDevRelaById(CommonRequest<EmployeeTerminalRela> param) {
        // findById does not filter by status, so an already deleted row is found and set to '0'
        // again.
        Optional<EmployeeTerminalRela> dbOption = employeeTerminalRelaRepository.findById(param.getData().getEmployeeTerminalRelaId());
        if (dbOption.isPresent()) {
            EmployeeTerminalRela row = dbOption.get();
            //更新，状态为删除
            row.setDataStatus("0");
            employeeTerminalRelaRepository.save(row);
            return CommonResponse.ok(row);
        } else {
            return CommonResponse.fail("404", "未查询到删除数据");
        }
    }

    @Override
    public CommonResponse<Void> deleteIndividualDevRela(CommonRequest<List<String>> param) {
        // Runs one native update per terminal id and still returns ok when ids match no rows. An
        // empty list performs no updates.
        param.getData().forEach(terminalId -> {
            employeeTerminalRelaRepository.deleteByDeviceId(terminalId);
        });
        return CommonResponse.ok(null);
    }

    @Override
	public CommonResponse<Void> deleteIndividualDevRelaByWorkEmployeeIds(CommonRequest<List<String>> param) {
    	// Unlike the terminal-id variant, an empty or null list is rejected with code 100 before
    	// any update.
    	if(CollectionUtils.isEmpty(param.getData())) {
            return CommonResponse.fail("100", "请求参数为空");
    	}
        param.getData().forEach(workEmployeeId -> {
            employeeTerminalRelaRepository.deleteByWorkEmployeeId(workEmployeeId);
        });
        return CommonResponse.ok(null);
	}


}
