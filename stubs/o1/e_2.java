// Stand-in for an annotation type of the TapTap SDK.
package o1;

public @interface e_2 {
}
