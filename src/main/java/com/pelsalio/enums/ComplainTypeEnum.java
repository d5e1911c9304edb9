/*
 * Lists complaint reasons, each with a display name and a numeric code that runs from 0 to 9 in
 * declaration order.
 */
package com.pelsalio.enums;

public enum  ComplainTypeEnum {
    VULGAR_PORN("低俗色情",0),
    CHEAT("欺诈骗钱",1),
    HARASS("威胁骚扰",2),
    INSULT("侮辱诋毁",3),
    ADVERT("拉人广告",4),
    THIRD_PLATFORM("诱导第三方平台交易",5),
    POLITICAL_RELIGION("政治宗教",6),
    MALICIOUS_ABUSE("恶意辱骂",7),

    GENDER_FRAUD("性别造假",8),

    OTHER("其他",9);
    Integer code;
    String name;

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the name before the code, the reverse of how the fields are declared.
     */
    ComplainTypeEnum(String name,Integer code) {
        this.code = code;
        this.name = name;

    }
}
