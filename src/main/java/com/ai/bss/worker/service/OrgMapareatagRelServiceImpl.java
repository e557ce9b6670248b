/*
 * Keeps links between a work organisation and map area tags through OrgMapareatagRelRepository.
 * Create gives the link a new sequence id and saves it in one transaction. Delete is logical: it
 * changes the data status and leaves the row in storage. The by-org query returns only rows whose
 * status is "1", so deleted links drop out of it. Each method unwraps the CommonRequest payload
 * and wraps the repository result in a successful CommonResponse, except when delete finds no row.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.SequenceUtils;
import com.ai.bss.worker.model.OrgMapareatagRel;
import com.ai.bss.worker.repository.OrgMapareatagRelRepository;
import com.ai.bss.worker.service.api.OrgMapareatagRelService;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrgMapareatagRelServiceImpl implements OrgMapareatagRelService {

    @Autowired
    private OrgMapareatagRelRepository orgMapareatagRelRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<OrgMapareatagRel> createOrgMapareatagRel(CommonRequest<OrgMapareatagRel> param) {
        OrgMapareatagRel orgMapareatagRel = param.getData();
        // Any id the caller already set is overwritten, so create always inserts a new row and
        // never updates an existing one.
        orgMapareatagRel.setWorkOrgMapareatagRelId(SequenceUtils.generateFormatSequence());
        OrgMapareatagRel saveResult = orgMapareatagRelRepository.save(orgMapareatagRel);
        return CommonResponse.ok(saveResult);
    }

    @Override
    public CommonResponse<List<OrgMapareatagRel>> queryOrgMapareatagRelByOrgId(CommonRequest<String> orgId) {
        List<OrgMapareatagRel> list = orgMapareatagRelRepository.findByWorkOrgIdAndDataStatus(orgId.getData(), "1");
        return CommonResponse.ok(list);
    }

    @Override
    public CommonResponse<OrgMapareatagRel> deleteOrgMapareatagRelById(CommonRequest<String> id) {
        Optional<OrgMapareatagRel> dbOption = orgMapareatagRelRepository.findById(id.getData());
        if (!dbOption.isPresent()) {
            return CommonResponse.fail("404", "未查询到删除数据");
        }
        OrgMapareatagRel row = dbOption.get();
        // Status "0" hides the row from queryOrgMapareatagRelByOrgId, which keeps only status "1".
        // The updated row is what the method returns.
        row.setDataStatus("0");
        orgMapareatagRelRepository.save(row);
        return CommonResponse.ok(row);
    }

    @Override
    public CommonResponse<List<Map<String, String>>> queryOrgMapAreaTag(CommonRequest<String> orgId) {
        List<Map<String, String>> result = orgMapareatagRelRepository.queryOrgMapAreaTagByOrgId(orgId.getData());
        return CommonResponse.ok(result);
    }
}
