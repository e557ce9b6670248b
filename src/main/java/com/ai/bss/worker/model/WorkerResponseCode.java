/*
 * Enum whose single constant pairs a machine code with a display message, both exposed through
 * getters.
 */
package com.ai.bss.worker.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 工作人员相关的返回码
 */
@Getter
@AllArgsConstructor
public enum WorkerResponseCode {

    WorkerNotFound("WORKER_NOT_FOUND", "未查询到工作人员");

    private final String code;

    private final String message;
}
