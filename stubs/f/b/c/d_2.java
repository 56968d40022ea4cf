// Stands in for bolts' CancellationToken: a type only, nothing is cancelled.
package f.b.c;

public class d_2 {
}
