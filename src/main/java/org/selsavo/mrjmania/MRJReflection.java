/*
 * Reflection helpers. canAccess checks that the instance argument fits the member kind and then
 * reports the subject's accessible flag. dropReturn adapts a method handle to return void.
 * trySetAccessible turns exceptions from setAccessible into a false result.
 */
package org.selsavo.mrjmania;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MRJReflection {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJReflection() {
		throw new UnsupportedOperationException();
	}

	@SuppressWarnings("null")
	@Contract(pure = true)
	public static boolean canAccess(final @NotNull AccessibleObject subject, final @Nullable Object accessedInstance) {
		// SUPPRESSION_JDK_SPECIFIC - Part of AccessibleObject#canAccess(Object)
		if ((!(subject instanceof Constructor<?>)) && (!(subject instanceof Member) || !Modifier.isStatic(((Member) subject).getModifiers()))) {
			if (accessedInstance == null) {
				throw new IllegalStateException("accessedInstance may not be null for non-static members.");
			}
		} else if (accessedInstance != null) {
			throw new IllegalStateException("accessedInstance must be null for constructors or static members.");
		}

		// The result comes only from the subject's accessible flag; the instance is used just for
		// the checks above.
		return subject.isAccessible();
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of MethodHandle#dropReturn */
	@Contract(pure = true)
	public static @NotNull MethodHandle dropReturn(final @NotNull MethodHandle handle) {
		// Changing the return type to void makes invocations discard the target's result.
		return handle.asType(handle.type().changeReturnType(void.class));
	}

	public static final boolean trySetAccessible(@NotNull AccessibleObject subject) {
		try {
			subject.setAccessible(true);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
