/*
 * JPA entity for wm_person_mapareatag_position_log, one row per recorded position of an employee
 * against a map area tag.
 */
package com.ai.bss.worker.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 人员在区域标签中的位置日志
 */
@Data
@Entity
@Table(name = "wm_person_mapareatag_position_log")
public class PersonMapareatagPositionLog {

    @Id
    private String personMapareatagPositionLogId;

    private String workEmployeeId;

    private String mapAreaTagId;

    /**
     * Longitude and latitude are stored as strings, so any numeric comparison needs parsing first.
     */
    private String longitude;

    private String latitude;

    private Date positionTime;
}
