/*
 * Declares an empty interface with no members and no supertypes.
 */
package app.contract.epsilon;

public interface EpsilonContractD {
}
