// Stand-in for an internal type of the Play Billing client under its renamed name (the code only
// reads the t_2.b instance and keeps it unused).
package i6;

public final class r_2 {
}
