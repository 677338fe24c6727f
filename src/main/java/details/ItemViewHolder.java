/*
 * Wraps each row's generated view binding in a RecyclerView view holder so every row kind gets its
 * own typed layout. Each nested holder passes its binding to the shared base, which makes the
 * binding's root the holder's item view. The holder also keeps the same binding under its exact
 * type in model. The list and model holders additionally carry the SectionListener their rows
 * report selections to.
 */
package details;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailsSectionItemBinding;
import app.databinding.DetailsSectionItemWithImageBinding;
import app.databinding.SectionViewHolder;
import app.databinding.SwitchRootBinding;

import androidx.viewbinding.ViewBinding;

/**
 *  Класс для определения для каждого типа данных списка и их обработки соответствующей виет холдер
 */
 public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

     /**
      * Same object as each subclass's model, but typed only as ViewBinding.
      */
     public ViewBinding binding;

    /**
     * Private, so only the holders nested in this class can extend it.
     */
    private ItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
/**
 * Раздел холдера списка
 */
 public static final class ListHolder extends ItemViewHolder {

        public final DetailsSectionItemWithImageBinding model;
        public final SectionListener listener;


        public ListHolder(DetailsSectionItemWithImageBinding model, SectionListener listener) {
            super(model);
            this.model = model;
            this.listener = listener;
        }

        public static final int VIEW_TYPE = 0;
    }

 /**
  * Раздел холдера модели
  */
 public static final  class ModelHolder extends ItemViewHolder {

     public final DetailsSectionItemBinding model;
     public final SectionListener listener;

     public ModelHolder(DetailsSectionItemBinding model,
                        SectionListener listener) {
         super(model);
         this.model = model;
         this.listener = listener;
     }

     public static final int VIEW_TYPE = 0;
 }

 /**
  * Раздел холдера изображений
  */
 public static final  class ImageHolder extends ItemViewHolder {

     public final SectionViewHolder model;


     public ImageHolder(SectionViewHolder model) {
         super(model);
         this.model = model;
     }


 }

 /**
  * Раздел холдера действий
  */
 public static final  class ActionHolder extends ItemViewHolder {

     public final SwitchRootBinding model;

     public ActionHolder(SwitchRootBinding model) {
         super(model);
         this.model = model;
     }

 }
}
