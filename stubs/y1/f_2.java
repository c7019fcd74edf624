// Stand-in for an androidx.sqlite interface under its renamed name whose members no code here uses.
package y1;

public interface f_2 {
}
