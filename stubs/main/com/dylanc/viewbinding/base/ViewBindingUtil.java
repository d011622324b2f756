// Stand-in for ViewBindingKTX (com.dylanc:viewbinding-base) ViewBindingUtil.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

  private ViewBindingUtil() {
  }

  @NonNull
  public static <VB extends ViewBinding> VB inflateWithGeneric(@NonNull Object genericOwner,
      @NonNull LayoutInflater layoutInflater) {
    return invoke(findBindingClass(genericOwner), new Class<?>[] {LayoutInflater.class},
        layoutInflater);
  }

  @NonNull
  public static <VB extends ViewBinding> VB inflateWithGeneric(@NonNull Object genericOwner,
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return invoke(findBindingClass(genericOwner),
        new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class},
        layoutInflater, parent, attachToParent);
  }

  /** The first ViewBinding type argument met walking up from the owner's class. */
  private static Class<?> findBindingClass(Object genericOwner) {
    // Only the first type argument that is a ViewBinding class is taken, and invoke fails with
    // IllegalStateException if that class lacks the requested inflate overload, whereas
    // ViewBindingKTX tries each type argument in turn and skips those whose inflate is missing.
    Class<?> clazz = genericOwner.getClass();
    while (clazz != null) {
      Type type = clazz.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
          if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
            return (Class<?>) argument;
          }
        }
      }
      clazz = clazz.getSuperclass();
    }
    throw new IllegalArgumentException(
        "No ViewBinding type argument found for " + genericOwner.getClass().getName());
  }

  @SuppressWarnings("unchecked")
  private static <VB extends ViewBinding> VB invoke(Class<?> bindingClass, Class<?>[] parameterTypes,
      Object... args) {
    try {
      Method inflate = bindingClass.getMethod("inflate", parameterTypes);
      return (VB) inflate.invoke(null, args);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(cause);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
