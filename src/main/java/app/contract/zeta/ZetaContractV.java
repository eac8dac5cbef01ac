/*
 * Declares an empty interface with no members and no supertypes.
 */
package app.contract.zeta;

public interface ZetaContractV {
}
