/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.ralberia.app;

public final class RalberiaApplication_ComponentTreeDeps {
}
