// Stand-in for the pre-AndroidX support Fragment (not used at run time): arouter-compiler 1.5.2 looks this type up
// while it writes the route tables of the @Route classes, and fails when it is absent.
package android.support.v4.app;

public class Fragment {
}
