/*
 * Resolves a class to its service entry and checks registration.
 */
package unnamed;

public interface ServiceRegistry {
    ServiceEntry resolve(Class cls);

    boolean isRegistered(Class cls);
}
