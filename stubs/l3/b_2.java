/* Stand-in for the ad service's initialisation listener: a() once initialised. */
package l3;

public interface b_2 {
    void a();
}
