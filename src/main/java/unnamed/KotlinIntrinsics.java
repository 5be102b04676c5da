package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinIntrinsics {

	public static void checkNotNull(Object value, String name) {
		Intrinsics.checkNotNull(value, name);
	}

	public static void b(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void c(Object value, String expression) {
		b(value, expression);
	}

	public static void d(Object value, String parameter) {
		Intrinsics.checkNotNullParameter(value, parameter);
	}

	public static void e(Object value, String parameter) {
		d(value, parameter);
	}

	public static void h() {
		Intrinsics.throwNpe();
	}

	public static void i(String property) {
		Intrinsics.throwUninitializedPropertyAccessException(property);
	}

	public static void throwUninitialized(String property) {
		i(property);
	}
}
