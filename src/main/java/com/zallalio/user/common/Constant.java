/*
 * Empty interface that declares no constants, so implementing it adds nothing.
 */
package com.zallalio.user.common;

public interface Constant {
}
