/*
 * Shares a single ObjectEncoder for IfMessage values through INSTANCE. Its static initializer runs
 * once, when the class loads, and creates IntAnnotation descriptors for field numbers 1 to 10, all
 * with DefaultEnum.DEFAULT. Numbers 1 to 9 each go into their own single-entry map keyed by
 * annotation type. Number 10 is passed to RemoteViewUtils.parseField together with an empty
 * HashMap.
 */
package app.data;

import app.remote.callbacks.RemoteViewUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class IfProtoEncoder implements ObjectEncoder {


    public static final IfProtoEncoder INSTANCE = new IfProtoEncoder();

    @Override
    public void encode(Object object, Object input) throws IOException {
        // Both casts must succeed, or a ClassCastException is thrown: the first argument must be
        // an IfMessage and the second an ObjectEncoderContext.
        IfMessage value = (IfMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) input;

        throw null;
    }

    static {
        // Every block from 1 to 9 follows the same steps: build the annotation, store it in a
        // fresh map under annotationType(), and wrap a copy of that map as unmodifiable. Because
        // each number has its own map, one descriptor cannot overwrite another.
        Annotation annotation = new IntAnnotation(1, DefaultEnum.DEFAULT);
        Map annotations = new HashMap<>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        Annotation annotation2 = new IntAnnotation(2, DefaultEnum.DEFAULT);
        Map annotations2 = new HashMap<>();
        annotations2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(annotations2));
        Annotation annotation3 = new IntAnnotation(3, DefaultEnum.DEFAULT);
        Map annotations3 = new HashMap<>();
        annotations3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(annotations3));
        Annotation annotation4 = new IntAnnotation(4, DefaultEnum.DEFAULT);
        Map annotations4 = new HashMap<>();
        annotations4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(annotations4));
        Annotation annotation5 = new IntAnnotation(5, DefaultEnum.DEFAULT);
        Map annotations5 = new HashMap<>();
        annotations5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(annotations5));
        // Numbers keep rising by one per block. Inserting a field in the middle means renumbering
        // all later blocks so that the sequence stays 1 to 10.
        Annotation annotation6 = new IntAnnotation(6, DefaultEnum.DEFAULT);
        Map annotations6 = new HashMap<>();
        annotations6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(annotations6));
        Annotation annotation7 = new IntAnnotation(7, DefaultEnum.DEFAULT);
        Map annotations7 = new HashMap<>();
        annotations7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(annotations7));
        Annotation annotation8 = new IntAnnotation(8, DefaultEnum.DEFAULT);
        Map annotations8 = new HashMap<>();
        annotations8.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(annotations8));
        // Descriptor 9 is the last one stored in a map of its own.
        Annotation annotation9 = new IntAnnotation(9, DefaultEnum.DEFAULT);
        Map annotations9 = new HashMap<>();
        annotations9.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(annotations9));
        IntAnnotation annotation10 = new IntAnnotation(10, DefaultEnum.DEFAULT);
        HashMap annotations10 = new HashMap<>();
        // Only the final descriptor, number 10, is passed to RemoteViewUtils.parseField.
        RemoteViewUtils.parseField(annotation10, annotations10, annotation10, annotations10);
    }
}
