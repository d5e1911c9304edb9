package com.pelsalio.data.bean;

import lombok.Data;

/**
 * A province or city of the area data: its area id and display name.
 */
@Data
public class ProvinceBean {
    String id;
    String name;
}
