package com.telvavia.phone.advice.javaclass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the older screens of this package (GettingFirstName, NewLoginScreen, NewSignUp,
 * SignUpScreen, Onboarding, Contact_us, ...). They call nothing of it beyond what AppCompatActivity
 * gives, so it adds no members of its own.
 */
public class BaseActivity extends AppCompatActivity {
}
