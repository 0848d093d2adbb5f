// Stand-in for the mediation SDK's server parameters: only used as a type bound.
package ads;

public interface ServerParameters {
}
