// 平台 com.ai.bss.person 的替身（stand-in）：按 id 读 user_employee
package com.ai.bss.person.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.person.model.Individual;
import com.ai.bss.person.service.api.IndividualService;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class IndividualServiceImpl implements IndividualService {

    @PersistenceContext
    private EntityManager entityManager;

    // 没有该人员时 data 为 null
    @Override
    public CommonResponse<Individual> queryIndividualById(CommonRequest<String> request) {
        return CommonResponse.ok(entityManager.find(Individual.class, request.getData()));
    }
}
