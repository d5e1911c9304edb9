package com.pelsalio.data.dynamic.bean;

import lombok.Data;

/**
 * Request body of the dynamic list. type 1 lists one user's posts (userId), type 2 the feed
 * chosen by dynamicType (1 nearby with latitude/longitude, 2 recommended, 3 latest); unset
 * fields stay null and are not sent.
 */
@Data
public class DynamicListRequest {
    int type;
    /**
     * Integer rather than int, so it stays null and is not sent for type 1 lists.
     */
    Integer dynamicType;
    int page;
    int pageSize;
    String latitude;
    String longitude;
    String userId;
}
