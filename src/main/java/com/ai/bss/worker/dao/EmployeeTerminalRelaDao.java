/*
 * Looks up active terminal bindings by joining wm_employee_terminal_rela to user_employee on
 * employee id and to user_organize on organization code. Only rows whose DATA_STATUS is '1' in all
 * three tables are returned. The terminal and organization filters are added only when their
 * arguments are non-empty. Rows are mapped by EmployeeTerminalRelaDtoRowMapper.
 */
package com.ai.bss.worker.dao;

import com.ai.bss.worker.model.EmployeeTerminalRelaDto;
import com.ai.bss.worker.rowmapper.EmployeeTerminalRelaDtoRowMapper;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EmployeeTerminalRelaDao {

    private static final Logger log = LoggerFactory.getLogger(EmployeeTerminalRelaDao.class);

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public List<EmployeeTerminalRelaDto> queryEmployeeTerminalRelaDto(List<String> terminalIds, String orgCode){
        MapSqlParameterSource parameters = new MapSqlParameterSource();
        // Wraps the shared JdbcTemplate per call so the :ids list parameter can be expanded into
        // an IN list.
        NamedParameterJdbcTemplate nameJdbc = new NamedParameterJdbcTemplate(jdbcTemplate);

        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT a.EMPLOYEE_TERMINAL_RELA_ID as employeeTerminalRelaId, a.WORK_EMPLOYEE_ID as workEmployeeId, a.TERMINAL_ID as terminalId,  ");
        sb.append(" a.RELA_TYPE as relaType, b.`CODE` as code, b.`NAME` as name , c.id as orgId, c.`NAME` as orgName, c.code as orgCode  ");
        sb.append(" from wm_employee_terminal_rela a , user_employee b , user_organize c ");
        sb.append(" where  a.WORK_EMPLOYEE_ID = b.ID and b.ORGANIZE_CODE = c.`CODE` and a.DATA_STATUS = '1' and b.DATA_STATUS = '1' and c.DATA_STATUS = '1' ");

        // A null or empty list adds no terminal filter, so the query then returns every active
        // binding.
        if(CollectionUtils.isNotEmpty(terminalIds)){
            sb.append("   and a.TERMINAL_ID in (:ids) ");
            parameters.addValue("ids", terminalIds);
        }
        // An empty orgCode, as BaseHandler passes, skips this filter, so bindings in any
        // organization match.
        if(StringUtils.isNotEmpty(orgCode)){
            sb.append("   and c.code = :orgCode ");
            parameters.addValue("orgCode", orgCode);
        }
        log.info("执行sql \n {}", sb.toString());

        // Values stay bound as named parameters; only the fixed SQL fragments are concatenated.
        return nameJdbc.query(sb.toString(), parameters, new EmployeeTerminalRelaDtoRowMapper());
    }

}
