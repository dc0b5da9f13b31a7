package androidx.navigation

import androidx.annotation.RestrictTo
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** DSL for constructing a new [NavDeepLink] */
public inline fun navDeepLink(deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit): NavDeepLink {
  // The lambda runs on the new builder before build(), so everything it sets is read by build().
  return NavDeepLinkDslBuilder().apply(deepLinkBuilder).build()
}

/**
 * Construct a new [NavDeepLink] with the given [basePath] for the destination [T].
 *
 * [deepLinkBuilder] follows the same rules as defined in [navDeepLink] without the `basePath`
 * parameter.
 *
 * @param basePath the base path of the deep link
 * @param T the destination associated with this deep link
 */
public inline fun <reified T : Any> navDeepLink(
  basePath: String,
  typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
  noinline deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit = {},
): NavDeepLink {
  // T is reified, so T::class can be passed to the non-inline overload. deepLinkBuilder is
  // noinline because it is handed on as a value.
  return navDeepLink<T>(basePath, T::class, typeMap, deepLinkBuilder)
}

/**
 * Overload of navDeepLink that adds a [route] class parameter.
 *
 * @param route corresponds to the [KClass] of [T]
 */
@Suppress("DOCREFERENCE")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun <T : Any> navDeepLink(
  basePath: String,
  route: KClass<T>,
  typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
  deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit,
): NavDeepLink {
  // basePath, route and typeMap are fixed in the constructor before the lambda runs, so the lambda
  // only adds to them.
  return NavDeepLinkDslBuilder(basePath, route, typeMap).apply(deepLinkBuilder).build()
}
