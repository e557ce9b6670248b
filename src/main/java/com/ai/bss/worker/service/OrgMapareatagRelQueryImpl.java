/*
 * Validates an organisation id and hands the request to OrgMapareatagRelService for the relation
 * lookup.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.OrgMapareatagRel;
import com.ai.bss.worker.service.api.OrgMapareatagRelQuery;
import com.ai.bss.worker.service.api.OrgMapareatagRelService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgMapareatagRelQueryImpl  implements OrgMapareatagRelQuery {

    @Autowired
    private OrgMapareatagRelService orgMapareatagRelService;

    @Override
    public CommonResponse<List<OrgMapareatagRel>> queryOrgMapAreaTag(CommonRequest<String> param) {
        String orgInfo = param.getData();
        // A null or empty id returns code 100 without calling the service.
        if(StringUtils.isEmpty(orgInfo)) {
            return CommonResponse.fail("100","参数为空");
        }


        // Passes the original request unchanged, with the id still wrapped, and returns the
        // service's response as is.
        return orgMapareatagRelService.queryOrgMapareatagRelByOrgId(param);
    }
}
