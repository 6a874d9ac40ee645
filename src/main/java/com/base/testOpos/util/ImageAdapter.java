package com.base.testOpos.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.base.testOpos.R;

/**
 * Adaptador de la galería de imágenes de una pregunta: una ImageView cuadrada por drawable
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	private Integer[] idsDrawable;
	private int tamano;
	private int fondoElemento;

	/**
	 * @param idsDrawable ids de los drawables a mostrar
	 * @param tamano lado en píxeles de cada imagen
	 */
	public ImageAdapter(Context context, Integer[] idsDrawable, int tamano) {
		this.context = context;
		this.idsDrawable = (idsDrawable != null) ? idsDrawable : new Integer[0];
		this.tamano = tamano;

		// Fondo estándar de los elementos de una Gallery (atributo GaleriaImagenes)
		TypedArray atributos = context.obtainStyledAttributes(R.styleable.GaleriaImagenes);
		fondoElemento = atributos.getResourceId(R.styleable.GaleriaImagenes_android_galleryItemBackground, 0);
		atributos.recycle();
	}

	@Override
	public int getCount() {
		return idsDrawable.length;
	}

	@Override
	public Object getItem(int position) {
		return idsDrawable[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(tamano, tamano));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if (fondoElemento != 0) {
				imageView.setBackgroundResource(fondoElemento);
			}
		}

		Integer idDrawable = idsDrawable[position];
		if (idDrawable != null && idDrawable > 0) {
			imageView.setImageResource(idDrawable);
		} else {
			imageView.setImageDrawable(null);
		}
		return imageView;
	}

}
