// 平台 com.ai.bss.person 的替身（stand-in）：人员查询
package com.ai.bss.person.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.person.model.Individual;

public interface IndividualService {

    CommonResponse<Individual> queryIndividualById(CommonRequest<String> request);
}
