/*
 * Reports the loader this build targets as a fixed string, always "quilt".
 */
package architectury_inject_ConfigAPI120_common_a582493e2f904309a7913d8f5ff28b59_2036c31ddb5d5bdd77cc2f420c337fe66bec238fdbf7db37d0fcfe8306b43410ConfigAPICJcommonmc120100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "quilt";
    }
}
