/*
 * Turns one JDBC result row into an EmployeeTerminalRelaDto by reading each field by column label.
 * The SQL that feeds it must alias its columns with exactly these camelCase names.
 */
package com.ai.bss.worker.rowmapper;

import com.ai.bss.worker.model.EmployeeTerminalRelaDto;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class EmployeeTerminalRelaDtoRowMapper implements RowMapper<EmployeeTerminalRelaDto> {

    @Override
    public EmployeeTerminalRelaDto mapRow(ResultSet resultSet, int rowNum) throws SQLException {
        // Each value is read as a string. A label missing from the result set makes getString
        // throw SQLException instead of leaving the field null.
        return EmployeeTerminalRelaDto.builder()
                .employeeTerminalRelaId(resultSet.getString("employeeTerminalRelaId"))
                .name(resultSet.getString("name"))
                .code(resultSet.getString("code"))
                .workEmployeeId(resultSet.getString("workEmployeeId"))
                .terminalId(resultSet.getString("terminalId"))
                .relaType(resultSet.getString("relaType"))
                .orgId(resultSet.getString("orgId"))
                .orgCode(resultSet.getString("orgCode"))
                .orgName(resultSet.getString("orgName"))
                .build();

    }
}
