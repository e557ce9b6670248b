// 位置平台 com.ai.bss.position 的替身（stand-in）：按条件查地图区域及其归属
package com.ai.bss.position.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.position.service.api.MapAreaQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class MapAreaQueryImpl implements MapAreaQuery {

    private static final String FROM = " FROM map_area a LEFT JOIN map_area_belong_entity b ON a.map_area_id = b.map_area_id WHERE 1 = 1";

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Override
    public CommonResponse<PageBean<Map<String, Object>>> queryMapAreaByConditions(CommonRequest<Map<String, Object>> request) {
        Map<String, Object> conditions = request.getData();
        MapSqlParameterSource parameters = new MapSqlParameterSource();
        String where = where(conditions, parameters);
        int pageNumber = Integer.parseInt(String.valueOf(conditions.getOrDefault("pageNumber", 1)));
        int pageSize = Integer.parseInt(String.valueOf(conditions.getOrDefault("pageSize", 10)));
        parameters.addValue("offset", (pageNumber - 1) * pageSize).addValue("pageSize", pageSize);
        List<Map<String, Object>> data = select(where + " ORDER BY a.map_area_id LIMIT :offset, :pageSize", parameters);
        Long total = namedParameterJdbcTemplate.queryForObject("SELECT COUNT(*)" + FROM + where, parameters, Long.class);
        return CommonResponse.ok(new PageBean<>(data, total, pageNumber, pageSize));
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> request) {
        MapSqlParameterSource parameters = new MapSqlParameterSource();
        return CommonResponse.ok(select(where(request.getData(), parameters) + " ORDER BY a.map_area_id", parameters));
    }

    private List<Map<String, Object>> select(String where, MapSqlParameterSource parameters) {
        return namedParameterJdbcTemplate.queryForList("SELECT a.map_area_id AS mapAreaId, a.map_area_name AS mapAreaName, a.map_area_content AS mapAreaContent,"
                + " b.entity_type AS entityType, b.entity_id AS entityId" + FROM + where, parameters);
    }

    // 名称模糊匹配，归属实体精确匹配
    private String where(Map<String, Object> conditions, MapSqlParameterSource parameters) {
        StringBuilder where = new StringBuilder();
        if (conditions.get("mapAreaName") != null) {
            where.append(" AND a.map_area_name LIKE :mapAreaName");
            parameters.addValue("mapAreaName", "%" + conditions.get("mapAreaName") + "%");
        }
        if (conditions.get("entityId") != null) {
            where.append(" AND b.entity_id = :entityId");
            parameters.addValue("entityId", conditions.get("entityId"));
        }
        return where.toString();
    }
}
