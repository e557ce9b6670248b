/*
 * JPA-backed service over the local map area tag table. Create assigns a generated id, saves the
 * tag, and then runs the native update that derives the polygon shape from the saved content. The
 * lookup filters tags by data status through a Criteria specification.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.util.SequenceUtils;
import com.ai.bss.worker.model.MapAreaTag;
import com.ai.bss.worker.repository.MapAreaTagRepository;
import com.ai.bss.worker.service.api.MapAreaTagService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class MapAreaTagServiceImpl implements MapAreaTagService {

    @Autowired
    private MapAreaTagRepository mapAreaTagRepository;

    @Override
    public CommonResponse<MapAreaTag> createMapAreaTagBak(CommonRequest<MapAreaTag> param) {
        MapAreaTag mapAreaTag = param.getData();
        // Overwrites any id in the request, and the same id is then used to address the shape
        // update.
        mapAreaTag.setMapAreaTagId(SequenceUtils.generateFormatSequence());

       MapAreaTag saveResult =  mapAreaTagRepository.save(mapAreaTag);
       // Runs after the save, because POLYGONFROMTEXT reads MAP_TAG_CONTENT from the stored row.
       // The returned saveResult does not reflect the shape computed here.
       mapAreaTagRepository.updateMapTagShape(mapAreaTag.getMapAreaTagId());
        return CommonResponse.ok(saveResult);
    }



    @Override
    public CommonResponse<List<MapAreaTag>> findMapAreaTagByCondition(CommonRequest<MapAreaTag> param) {


        // The anonymous specification restricts the query only by data status; no other field of
        // the request is used.
        List<MapAreaTag> result =  mapAreaTagRepository.findAll(new Specification<MapAreaTag>() {
            @Nullable
            @Override
            public Predicate toPredicate(Root<MapAreaTag> root, CriteriaQuery<?> cq, CriteriaBuilder cb) {
                Path<String> dataStatus = root.get("dataStatus");
                List<Predicate> list = new ArrayList<>();
                // Compares with the request's data status exactly, for example "1" returns only
                // active tags.
                list.add(cb.equal(dataStatus, param.getData().getDataStatus()));
                Predicate[] arr = new Predicate[list.size()];
                // The where clause is set directly on the query and null is returned, so Spring
                // Data adds no further predicate.
                cq.where(list.toArray(arr));
                return null;
            }
        });
        return CommonResponse.ok(result);
    }


}
