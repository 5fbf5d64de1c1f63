package com.zallalio.common.base;

/**
 * Reply whose data is one object (or a list) of the given type.
 */
public class YLModel<T> extends BaseModel<T> {
}
