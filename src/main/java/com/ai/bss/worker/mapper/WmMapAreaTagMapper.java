/*
 * Marker interface flagged as a repository that declares no query methods.
 */
package com.ai.bss.worker.mapper;

import org.springframework.stereotype.Repository;

@Repository
public interface WmMapAreaTagMapper  {
}
