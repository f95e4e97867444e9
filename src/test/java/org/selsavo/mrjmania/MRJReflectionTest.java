/*
 * Checks the reflection helpers: setting accessibility and then reporting it, rejecting an
 * instance argument that does not fit the member, and turning a value-returning method handle into
 * a void one.
 */
package org.selsavo.mrjmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class MRJReflectionTest {
	@Test
	public void testTrySetAccessibleAndCanAccess() throws ReflectiveOperationException {
		final Constructor<MRJMania> constructor = MRJMania.class.getDeclaredConstructor();
		// MRJMania's constructor is not accessible from here until trySetAccessible succeeds,
		// after which canAccess reports true.
		assertFalse(MRJReflection.canAccess(constructor, null));
		assertTrue(MRJReflection.trySetAccessible(constructor));
		assertTrue(MRJReflection.canAccess(constructor, null));

		// java.base does not open java.lang to this code on JDK 17.
		assertFalse(MRJReflection.trySetAccessible(String.class.getDeclaredField("value")));
	}

	@Test
	public void testCanAccessInstanceMismatch() throws ReflectiveOperationException {
		// The instance must fit the member: non-null for an instance method, null for a static
		// field and for a constructor; each mismatch here is an IllegalStateException.
		assertThrows(IllegalStateException.class, () -> MRJReflection.canAccess(String.class.getMethod("length"), null));
		assertThrows(IllegalStateException.class, () -> MRJReflection.canAccess(Integer.class.getField("MAX_VALUE"), 1));
		assertThrows(IllegalStateException.class, () -> MRJReflection.canAccess(Object.class.getConstructor(), new Object()));
	}

	@Test
	public void testDropReturn() throws Throwable {
		final MethodHandle add = MethodHandles.lookup().findVirtual(List.class, "add", MethodType.methodType(boolean.class, Object.class));
		final MethodHandle dropped = MRJReflection.dropReturn(add);
		assertEquals(void.class, dropped.type().returnType());

		final List<Object> list = new ArrayList<>();
		// The dropped handle still runs add, so the list grows by one although nothing is
		// returned.
		dropped.invoke(list, "added");
		assertEquals(1, list.size());
	}
}
