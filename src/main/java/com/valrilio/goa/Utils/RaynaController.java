/*
 * Process-wide static switch, true until some code changes it.
 */
package com.valrilio.goa.Utils;

public class RaynaController {

    public static boolean isHandleException = true;
}
