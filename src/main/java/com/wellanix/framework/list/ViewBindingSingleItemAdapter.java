/*
 * Creates rows for a SingleItemAdapter by calling the static inflate method of the binding class a
 * subclass gives as VB. onCreateViewHolder inflates each row, inflateBinding finds that method
 * once through bindingClass and reuses it, and bindingClass follows the generic superclasses from
 * the runtime class up to this one to learn what VB is bound to.
 */
package com.wellanix.framework.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link SingleItemAdapter} whose rows are view bindings. The binding class is the subclass's
 * second type argument, e.g. {@code extends ViewBindingSingleItemAdapter<Bean, ItemLayoutBinding>};
 * each row is made with that class's generated {@code inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public abstract class ViewBindingSingleItemAdapter<T, VB extends ViewBinding>
        extends SingleItemAdapter<T, ViewBindingRecyclerHolder<VB>> {

    /**
     * Looked up when the first row is created and kept for later rows of this adapter.
     */
    private Method inflateMethod;

    public ViewBindingSingleItemAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewBindingRecyclerHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingRecyclerHolder<>(inflateBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        try {
            if (inflateMethod == null) {
                inflateMethod = bindingClass().getMethod("inflate",
                        LayoutInflater.class, ViewGroup.class, boolean.class);
            }
            // The method is static, so there is no receiver; false leaves attaching the row to
            // RecyclerView, while the parent still supplies layout params.
            return (VB) inflateMethod.invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            // A failure inside inflate is rethrown as itself when unchecked, otherwise wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot inflate the row binding of " + getClass().getName(), e);
        }
    }

    /**
     * The class given for VB, followed up the subclass chain through any type variables.
     */
    private Class<?> bindingClass() {
        // Maps each generic parameter met so far to the argument given for it lower in the chain.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> type = getClass();
        while (type != null && type != ViewBindingSingleItemAdapter.class) {
            Type superType = type.getGenericSuperclass();
            Class<?> superClass = type.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    // An argument that is itself a lower class's type variable is replaced by what
                    // that variable was bound to. E.g. B extends A<ItemBinding> and A<X> extends
                    // ViewBindingSingleItemAdapter<Bean, X>: from B, X maps to ItemBinding; from
                    // A, VB maps to X, which resolves to ItemBinding.
                    while (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                        arg = resolved.get(arg);
                    }
                    resolved.put(params[i], arg);
                }
            }
            type = superClass;
        }
        // Index 1 is VB; a parameterized binding type is reduced to its raw class below.
        Type binding = resolved.get(ViewBindingSingleItemAdapter.class.getTypeParameters()[1]);
        if (binding instanceof ParameterizedType) {
            binding = ((ParameterizedType) binding).getRawType();
        }
        if (binding instanceof Class) {
            return (Class<?>) binding;
        }
        // Reached when VB is never bound to a class, e.g. when a subclass extends a raw type.
        throw new IllegalStateException(getClass().getName() + " does not name its binding class");
    }
}
