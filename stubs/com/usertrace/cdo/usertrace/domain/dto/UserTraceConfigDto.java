// Stand-in for the OPPO user-trace SDK (com.usertrace.cdo), which is not served: the user-trace config answer
package com.usertrace.cdo.usertrace.domain.dto;

public class UserTraceConfigDto {
}
